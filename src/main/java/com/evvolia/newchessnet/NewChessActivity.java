/*
 * Bridges the native game engine to the platform: game-service sign-in, leaderboards,
 * achievements, a per-user cloud save in Firebase Storage, Firebase Analytics, ads through the
 * Admob helper, and outside links. Native code calls the static do* and ump_* methods, which reach
 * the activity through the static mAct. Sign-in, sign-out, exit and analytics calls are posted to
 * MyHandler, and most others run through runOnUiThread. Results go back to native code through the
 * native set* methods. Sign-in arrives silently in onResume or through onActivityResult, then
 * flows into onConnected, which builds the clients, signs into Firebase Auth and, once that
 * succeeds, loads the cloud save; onDisconnected undoes all of it. Flags kept in the "cloud"
 * preferences make sure the first cloud load finishes before any upload is allowed.
 */
package com.evvolia.newchessnet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.evvolia.util.AgreeManager;
import com.evvolia.util.GdprManager;
import com.evvolia.util.MoreManager;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NewChessActivity extends Cocos2dxActivity {
	
	public final String GAMEID = "1386";
	
	/**
	 * Passed as the fourth argument of createBannerAd in init_admob, together with 1280.
	 */
	private final int LIMIT_ADSIZE = 130;
	
	///////////////////google...
	public static final int MSG_GOOLOGIN		= 101;
	public static final int MSG_GOOLOGOUT		= 102;
	public static final int MSG_LEADERBOARD		= 103;
	public static final int MSG_ACHIEVEMENT		= 104;
	public static final int MSG_EXIT			= 110;
	public static final int MSG_FIREBASEAYS		= 111;
	
	public FirebaseAnalytics mFirebaseAnalytics = null;
	private static final String TAG = "NewChess";
	/**
	 * Persisted under the "first" key of the "cloud" preferences (default true); while it is true,
	 * loadFile is allowed to fetch the cloud save.
	 */
	public boolean bFirstTime;
	/**
	 * Persisted under the "write" key (default false); saveFile refuses to upload until loadFile
	 * has either restored a save or found none.
	 */
	public boolean bCloudSaveRight;
	String mStrCountry = "";
	String mStrLang = "";
	
	public final byte MESSAGE_LEN = 2; //의미없음
	
	public MoreManager moreManager;
	
	/**
	 * Callbacks into native code; setAchievement receives index 0 to 12 as assigned by the
	 * achievement bridges below.
	 */
	public static native void setAchievement(int nItem);//cocos2d c++ calling function
	public static native void setCountryLangVername(byte[] gameDevice, byte[] deviceName, byte[] osVersion);
	public static native void setGooPlayMessage(byte[] message);
	public static native void setSavedData(int iWin, int nLose, int nDraw, int nAiScore, int nUndoItem, byte[] data);
	public static native void setRewardAdUndo(int iCount);
	public static native void setRewardAdLoaded();

	/**
	 * Set when leaderboards or achievements are requested while signed out; onConnected opens the
	 * pending screen and clears the flag, and onDisconnected drops it.
	 */
	public boolean mbReqLeaderboard = false;
	public boolean mbReqAchievement = false;
	
	/**
	 * Shared instance used by every static bridge and by MyHandler; it is assigned in onCreate, so
	 * the bridges dereference it only after that point.
	 */
	public static NewChessActivity mAct;
	
	public final byte J_GOO = 103; //google  103번
	
	/**
	 * RC_UNUSED tags the leaderboard and achievement screens, whose results are ignored; only
	 * RC_SIGN_IN is checked in onActivityResult.
	 */
	private static final int RC_UNUSED = 5001;
	private static final int RC_SIGN_IN = 9001;

	private GoogleSignInClient mGoogleSignInClient = null;
	private GoogleSignInAccount mSignedInAccount = null;
	private AchievementsClient mAchievementsClient = null;
	private LeaderboardsClient mLeaderboardsClient = null;
	
	/**
	 * True only between onConnected and onDisconnected; isSignedIn needs both this flag and a last
	 * signed-in account.
	 */
	public boolean mbGooLogin = false;
	/**
	 * Cloud sync guards: bCloudLoading blocks overlapping loads, bCloudSaving blocks overlapping
	 * uploads, and bCloudSaveCompleteOnce stops further uploads after one upload succeeds.
	 */
	public boolean bCloudLoading = false;	
	public boolean bCloudSaveCompleteOnce = false;
	public boolean bCloudSaving = false; 
	
	/**
	 * Length of the native save blob. saveFile appends exactly this many bytes after the score
	 * text, loadFile takes the last this many bytes back, and the *SavedData bridges reject arrays
	 * of any other length. Bytes 10 to 19 are read as achievement flags.
	 */
	public final int GAMEDATA_LEN = 20; //데이터
		
	///////////////////admob...
	public AgreeManager agrManager;
	public GdprManager gdprManager;
	
	/**
	 * Created in onCreate and released on MSG_EXIT; every ad bridge checks it for null, so after
	 * exit those bridges do nothing.
	 */
	Admob mAdmob = null;  
	private final String AD_BANNER_ID = ""; //Admob 배너 ID
	private final String AD_MIDDLE_ID = ""; //Admob 미들 ID
	private final String AD_INTER_ID = ""; //Admob 전면광고 ID	
	private final String AD_REWARD_ID = ""; //Admob 보상형광고 ID	
	/**
	 * Makes init_admob run its setup at most once per instance.
	 */
	public boolean bAdmobLoadOn = false;
	
	/**
	 * Built while the activity is constructed, so the handler is bound to that thread's looper,
	 * and posted messages run there whatever thread posts them.
	 */
	public MyHandler mHandler = new MyHandler(this);

	/**
	 * Holds the activity weakly so that queued messages do not keep it alive. The weak reference
	 * only decides whether a message is handled; the calls themselves go through the static mAct.
	 */
	private static class MyHandler extends Handler 
	{
		private final WeakReference<NewChessActivity> mActivity;

		public MyHandler(NewChessActivity activity) { mActivity = new WeakReference<NewChessActivity>(activity); }

		@Override
		public void handleMessage(Message msg) 
		{
			NewChessActivity act = mActivity.get();

			if( act != null )
			{
				// Any exception while handling a message is swallowed so that a bad message cannot
				// break the message loop.
				try 
				{
					switch(msg.what) 
					{
						case MSG_GOOLOGIN:
							mAct.signIn();
							break;
						case MSG_GOOLOGOUT:
							mAct.signOut();
							break;
						case MSG_LEADERBOARD:
							mAct.showLeaderboard();
							break;
						case MSG_ACHIEVEMENT:
							mAct.showAchievement();
							break;
						case MSG_EXIT:
							{
								// Destroys the ads and drops the helper, so the ad bridges become
								// no-ops from then on.
								if( mAct.mAdmob != null )
									mAct.mAdmob.destroy();
								
								mAct.mAdmob = null;
							}
							break;
						case MSG_FIREBASEAYS:
							{								
								// Expects "event,param,value"; for example "win,level,3" logs
								// event "win" with param level = "3". Any other number of
								// comma-separated parts is dropped, so a value that contains a
								// comma is never logged.
								String str = msg.getData().getString("data");
								String[] strings = str.split(",");

								if (strings.length == 3) {
									Bundle bundle = new Bundle();
									bundle.putString(strings[1], strings[2]);

									if(mAct.mFirebaseAnalytics != null) {
										mAct.mFirebaseAnalytics.logEvent(strings[0], bundle);
									}
								}
							}
							break;
					}
				} 
				catch (Exception e) 
				{
				}
			}

			super.handleMessage(msg);
		}
	};
	
	static 
	{
		try 
		{
			// Loads the native library when the class loads, before any native method above can be
			// called.
			System.loadLibrary("MyGame");
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// A second instance started into an existing task returns here, so none of the setup below
		// runs for it.
		if ( !isTaskRoot() ) 
		{
			return;
		}
		
        // Keeps the screen on while the game is visible, and limits the game view to a single
        // touch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getGLSurfaceView().setMultipleTouchEnabled(false);
		
		mSignedInAccount = null;
		mAchievementsClient = null;
		mLeaderboardsClient = null;
		
		mbReqLeaderboard = false;
	    mbReqAchievement = false;	
		mFirebaseAnalytics = null;
		
		try 
		{
			// mStrLang keeps only the language code (for example "en"), while native code receives
			// the full locale string (for example "en_US"). Any failure here, such as a missing
			// package version, clears both strings and skips the native call.
			mStrLang = Locale.getDefault().getLanguage();			
			TelephonyManager tm  = (TelephonyManager)getSystemService(Activity.TELEPHONY_SERVICE); 		
			mStrCountry = tm.getNetworkCountryIso();

			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			setCountryLangVername(mStrCountry.getBytes(), Locale.getDefault().toString().getBytes(), packageInfo.versionName.getBytes());
			
		}
		catch (Exception e) 
		{
			mStrCountry = "";
			mStrLang = "";
		}
		
        try 
        {
        	// On a first run, bFirstTime is true and bCloudSaveRight is false, so saving stays
        	// blocked until loadFile resolves.
        	SharedPreferences mPrefs = getSharedPreferences("cloud", 0);
        	bFirstTime = mPrefs.getBoolean("first", true);
        	bCloudSaveRight = mPrefs.getBoolean("write", false);
        }
        catch (Exception e) 
		{
        	
		}
		
        mbGooLogin = false;
   		
		bCloudLoading = false;
		bCloudSaveCompleteOnce = false;
		bCloudSaving = false; 
		
	    // Requests a server auth code along with games sign-in; firebaseAuthWithPlayGames needs
	    // that code to build its Firebase credential.
	    mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestServerAuthCode(this.getString(R.string.default_web_client_id)).build());
	    // mAct is assigned before the Admob helper, MoreManager and the other managers receive it.
	    mAct = this;
	    // Only constructs the helper; the ad units themselves are created later by init_admob.
	    mAdmob = new Admob(mAct);
	    bAdmobLoadOn = false;
	    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this); //파이어베이스 애널리틱스
        
	    moreManager = new MoreManager(); //더보기
	    moreManager.init(mAct, "AOS_PACKAGE", "", 1, mStrCountry); //("패키지명", "서버URL정보")
	    
	    gdprManager = new GdprManager(); //메시지유럽매니져
   		gdprManager.init(this);
   		
   		agrManager = new AgreeManager(); //관리자약관처리
        agrManager.init(this);
	}

	
	/**
	 * Needs both a cached account from the sign-in library and this activity's own connected flag;
	 * a stale cached account alone does not count as signed in.
	 */
	private boolean isSignedIn() {
        return (GoogleSignIn.getLastSignedInAccount(this) != null && mbGooLogin);
    }

    /**
     * Starts the interactive sign-in screen; the result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    public void signIn() {
        if (mGoogleSignInClient != null) {
            Intent intent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(intent, RC_SIGN_IN);
        }
    }

    /**
     * Calls onDisconnected once sign-out completes, whether or not it succeeded, so local state is
     * always cleared; failures show a toast through handleException.
     */
    public void signOut() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
						Log.d(TAG, "signOut(): success");
					}
                    else {
                        handleException(task.getException(), "signOut() failed!");
                    }

                    onDisconnected();
                }
            });
        }
    }

    /**
     * Runs on every resume and shows no UI; success goes to onConnected, and any failure quietly
     * resets state through onDisconnected.
     */
    public void signInSilently() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        onConnected(task.getResult());
                    }
                    else {
                        onDisconnected();
                    }
                }
            });
        }
    }

    /**
     * Uses mLeaderboardsClient as set by onConnected; the shown callers reach this method only
     * after sign-in. A failure to get the screen's intent shows a toast.
     */
    public void showLeaderboard() {
        mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(
                new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try {
                            startActivityForResult(intent, RC_UNUSED);
                        } catch (Exception e) {
                        }
                    }
                }
        ).addOnFailureListener(createFailureListener("leaderboards error"));

    }

    /**
     * Same as showLeaderboard, but uses the achievements client set by onConnected.
     */
    public void showAchievement() {
        mAchievementsClient.getAchievementsIntent().addOnSuccessListener(
                new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try {
                            startActivityForResult(intent, RC_UNUSED);
                        } catch (Exception e) {
                        }
                    }
                }
        ).addOnFailureListener(createFailureListener("achievements error"));

    }

    /**
     * Shows a toast only for an ApiException with a nonzero status, such as "leaderboards error("
     * followed by the status name and ")"; other exceptions pass silently.
     */
    private void handleException(Exception e, String details) {
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        if (status != 0) {
            String errorString = GamesClientStatusCodes.getStatusCodeString(status);
            doToastMessage(details + "(" + errorString + ")");
        }
    }

    /**
     * Compares references, so if the same account object arrives again nothing is rebuilt. A new
     * account builds both clients, routes game pop-ups to the game view, starts Firebase sign-in
     * and notifies native code.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        if (mSignedInAccount != googleSignInAccount) {
            mSignedInAccount = googleSignInAccount;

            mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
            mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
            Games.getGamesClient(this, googleSignInAccount).setViewForPopups(getGLSurfaceView());
            
            firebaseAuthWithPlayGames(googleSignInAccount);
            setGooPlayMessage(new byte[0]); 
            mbGooLogin = true;

            try 
            {
    			// Blocks the calling thread for 300 ms before any pending screen is opened.
    			Thread.sleep(300);
    		} 
            catch (Exception e) 
            {
    		}
            
            // Completes a request that doLeaderboards or doAchievement made while signed out.
            if(mbReqLeaderboard)
			{
				mbReqLeaderboard = false;
				showLeaderboard();
			}

            if(mbReqAchievement)
			{
				mbReqAchievement = false;
				showAchievement();
			}
        }
    }

    /**
     * Signs out of Firebase, clears both clients so the achievement and score bridges skip their
     * work, cancels any pending screen request and notifies native code.
     */
    private void onDisconnected() {
    	try 
    	{
			FirebaseAuth.getInstance().signOut();
		}
    	catch (Exception e) 
    	{
		}
    	
        mSignedInAccount = null;

        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mbGooLogin = false;
        mbReqLeaderboard = false;
        mbReqAchievement = false;
        
        setGooPlayMessage(new byte[0]); 
    }

    /**
     * Wraps handleException so each failure toast carries its own label.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleException(e, string);
            }
        };
    }
    
    @Override
	protected void onResume() 
	{
		super.onResume();

		if(mAdmob!= null)
		{
			mAdmob.resume();
		}
		
	    // Tries silent sign-in on every resume; onConnected's identity check stops a repeated
	    // identical account from redoing its setup.
	    signInSilently();
	}

	@Override
	protected void onPause() 
	{
		// Pauses the ads before the activity itself pauses.
		if(mAdmob!= null)
		{
			mAdmob.pause();
		}
		
		super.onPause();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException when the user cancels or sign-in fails; state is
                // then cleared, and the toast shows the exception message, or "Error..." when that
                // message is null or empty.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                onDisconnected();
				
				String message = apiException.getMessage();
				if (message == null || message.isEmpty()) {
					message = "Error...";
				}
                doToastMessage(message);
            }
        }
		// Other request codes, including RC_UNUSED, are only passed on to the superclass.
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	/**
	 * Trades the server auth code for a Firebase user. loadFile runs only after this sign-in
	 * succeeds, so the save path below can use the current user's uid; a failure is silent.
	 */
	private void firebaseAuthWithPlayGames(GoogleSignInAccount acct) 
    {
        AuthCredential credential = PlayGamesAuthProvider.getCredential(acct.getServerAuthCode());
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task)
                    {
                        if (task.isSuccessful()) 
                        {
                        	loadFile();
                        } 
                    }
                });
     }
	
	
	/**
	 * Stores five comma-separated numbers followed by GAMEDATA_LEN raw bytes. For example,
	 * 12,3,1,1500,2 becomes the 13-byte text "12,3,1,1500,2" plus 20 bytes, 33 bytes in all. Each
	 * guard returns quietly, and after one successful upload no more uploads happen in this
	 * instance.
	 */
	void saveFile(int iWin, int nLose, int nDraw, int nAiScore, int nUndoItem, byte[] data)
	{
		String scores = iWin + "," + nLose + "," + nDraw + "," + nAiScore + "," + nUndoItem;		
		if(!mAct.isSignedIn())
		{ 
			return; 
		}		
		if(!bCloudSaveRight) 
		{
			return;
		}
		if(bCloudSaveCompleteOnce)
		{ 
			return; 
		}
		if(bCloudSaving)
		{
			return;
		}
		if(FirebaseAuth.getInstance().getCurrentUser() == null)
		{
			return;
		}
		// Set before the upload starts so that overlapping calls return early; either listener
		// clears it.
		bCloudSaving = true;
		FirebaseStorage storage = FirebaseStorage.getInstance("gs://example-save-bucket") ; 
		String currentUser = FirebaseAuth.getInstance().getCurrentUser().getUid();
		
		// One object per Firebase uid; loadFile reads back the same path.
		StorageReference myReference = storage.getReference().child("user/"+ currentUser); //인터넷 안이 파일 저장되는 위치가 된다. 				
		byte[] strByte = scores.getBytes();		
		byte[] byteData = new byte[strByte.length + GAMEDATA_LEN]; //20은 삭을때에 인덱스랑 비교해서 넣는다... 
		
		System.arraycopy(strByte, 0, byteData, 0, strByte.length);
		// Needs data to hold at least GAMEDATA_LEN bytes; the bridges pass exactly that many.
		System.arraycopy(data, 0, byteData, strByte.length, GAMEDATA_LEN);
		
		UploadTask uploadTask = myReference.putBytes(byteData);
		
		uploadTask.addOnFailureListener(new OnFailureListener() 
		{
			@Override
			public void onFailure(@NonNull Exception exception) 
			{
				bCloudSaving = false;
			}
		})
		.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() 
		{
			@Override
			public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) 
			{
				// Blocks every later saveFile call in this instance.
				bCloudSaveCompleteOnce = true;
				bCloudSaving = false;
			}
		});
    }

	
	/**
	 * Fetches the cloud save only while bFirstTime is set, and only one fetch may run at a time. A
	 * valid save is handed to native code and both preference flags are written, so later launches
	 * skip the fetch and allow saving.
	 */
	void loadFile()
	{ 
		if(!bFirstTime)		{ return; }
		if(bCloudLoading)	{ return; }
		bCloudLoading = true;
		
		FirebaseStorage storage = FirebaseStorage.getInstance("gs://example-save-bucket") ; //이름을 가지고 인스턴스를 초기화한다. 초기화된 경우에는 반환한다.
		String currentUser = FirebaseAuth.getInstance().getCurrentUser().getUid();
		StorageReference myReference = storage.getReference().child("user/"+ currentUser);
		
		// Objects larger than 1 MB fail the download and end up in the failure listener.
		final long ONE_MEGABYTE = 1024 * 1024; //1MB
		myReference.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() 
				{
				    @Override
				    public void onSuccess(byte[] byteData) 
				    {
						if(byteData != null)
						{
							try 
							{
								// The data must be longer than GAMEDATA_LEN; with a 33-byte
								// object, the first 13 bytes are parsed as text and the last 20
								// become dev.
								if(GAMEDATA_LEN < byteData.length)
								{
									byte[] dev = new byte[GAMEDATA_LEN];
									byte[] strByte = new byte[byteData.length - GAMEDATA_LEN];
									
									System.arraycopy(byteData, 0, strByte, 0, strByte.length);
									System.arraycopy(byteData, strByte.length, dev, 0, GAMEDATA_LEN);
								
									String str = new String(strByte);
									String[] strings = str.split(",");
									// Only a five-field save is applied; a parse error in any
									// field throws and is swallowed by the catch below.
									if(strings.length == 5)
									{
										NewChessActivity.setSavedData(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]), Integer.parseInt(strings[3]), Integer.parseInt(strings[4]), dev);
										bCloudLoading = false;
										bFirstTime = false;
										bCloudSaveRight = true;
										SharedPreferences mPrefs = getSharedPreferences("cloud", 0);
										SharedPreferences.Editor mEditor = mPrefs.edit();
										
										mEditor.putBoolean("first", false);
										mEditor.putBoolean("write", true);
										// commit writes synchronously, so the flags are on disk
										// before the callback returns.
										mEditor.commit();
									}
								}
							}
							catch (Exception e) 
							{
							}
						}
				    }
				})
				.addOnFailureListener(new OnFailureListener() 
				{
				    @Override
				    public void onFailure(@NonNull Exception exception)
				    {
				    	// When no object exists for this user, there is nothing to restore: the
				    	// first-run flag is cleared and saving is enabled. Any other error leaves
				    	// bFirstTime set, so the next Firebase sign-in tries again.
				    	int mErrorCode = ((StorageException)exception).getErrorCode();			    	
				    	bCloudLoading = false;
				    	
				    	if(mErrorCode == StorageException.ERROR_OBJECT_NOT_FOUND)
						{						
							bFirstTime = false;
							bCloudSaveRight = true;
							SharedPreferences mPrefs = getSharedPreferences("cloud", 0);
							SharedPreferences.Editor mEditor = mPrefs.edit();
							
							mEditor.putBoolean("first", false);
							mEditor.putBoolean("write", true);
							mEditor.commit();
						}	
				    }
				});
	 }
	
	/**
	 * Builds the intent through callShop with the given path and starts it on the UI thread; any
	 * failure is ignored.
	 */
	public static void doGameCall(final String path) 
	{
		try {
			mAct.runOnUiThread(new Runnable() {
				public void run() {
					try {
						Intent i = callShop.shopProductGoogle(path);
						mAct.startActivity(i);
					} catch (Exception e) {

					}
				}
			});
		} catch (Exception e) {

		}
	}
	
	/**
	 * Skips the launch when callShop returns no intent.
	 */
	public static void doHomepageCall() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Intent i = callShop.shopHomepageGoogle(mAct);
					if(i != null)
					{
						mAct.startActivity(i);
					}
				} catch (Exception e) {

				}
			}
		});
	}
	
	/**
	 * Opens a fixed web page with a VIEW intent; failures are ignored.
	 */
	public static void doFacebookEvvolia() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegames")); 
					mAct.startActivity(i);	
				} catch (Exception e) {

				}
			}
		});
	}
	
	public static void doYoutubeEvvolia() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {

				final String appPackageName = "com.google.android.youtube";
		    	// A non-null launch intent means the app is installed: the page is then sent to
		    	// that package, and if it cannot handle it, a plain VIEW intent is used. Without
		    	// the app, the plain VIEW intent is used directly.
		    	Intent intent = mAct.getPackageManager().getLaunchIntentForPackage(appPackageName);
		    	if (intent != null) 
		    	{	    		
				    try {
			    		intent = new Intent(Intent.ACTION_VIEW);
			    		intent.setPackage(appPackageName);
			    		intent.setData(Uri.parse("https://www.youtube.com/user/examplegames"));
		    			mAct.startActivity(intent);	
				    }
				    catch (ActivityNotFoundException e2) 
				    {
				    	Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/user/examplegames"));
				    	mAct.startActivity(i);
				    }
		    	}
		    	else
		    	{
		    		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplegames"));
		    		mAct.startActivity(intent);		
		    	}
			}
		});
	}
	
	/**
	 * Opens a share chooser whose subject is the app name and whose text is a store link built
	 * from this package name.
	 */
	public static void doEtcLink() 
	{
		mAct.runOnUiThread(new Runnable() 
		{
			public void run()
			{
				try {
					Intent intent = new Intent(Intent.ACTION_SEND);	    
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, mAct.getString(R.string.app_name));
					intent.putExtra(Intent.EXTRA_TEXT, "\n\nhttps://play.google.com/store/apps/details?id="+mAct.getPackageName()+"\n");
					mAct.startActivity(Intent.createChooser(intent, "Share via"));
				}
				catch(Exception e)
				{
					
				}
			}
		});
	}
	
	public static void doHelp() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				try {
					
					Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://help.example/lang/game/?game_idx=195"));
					mAct.startActivity(i);							    	
				} catch (Exception e) {

				}
			}
		});
	}
	
	/**
	 * Picks a rules page by index; indices 0 to 15 each have their own branch, and anything else
	 * falls back to the final branch. Any exception from parsing or launching is ignored.
	 */
	public static void doWikipedia(final int p_nIdx) 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run()
			{
				String url = "";
				
				try 
				{
					if(p_nIdx == 0)
					{
						url = "https://ko.Wikipedia.org/wiki/%EC%B2%B4%EC%8A%A4#%EA%B7%9C%EC%B9%99";
					}
					else if(p_nIdx == 1)
					{
						url = "https://en.wikipedia.org/wiki/Chess#Rules";
					}
					else if(p_nIdx == 2)
					{
						url = "https://ja.wikipedia.org/wiki/%E3%83%81%E3%82%A7%E3%82%B9%E3%81%AE%E3%83%AB%E3%83%BC%E3%83%AB";
					}
					else if(p_nIdx == 3)
					{
						url = "https://zh.wikipedia.org/wiki/%E5%9C%8B%E9%9A%9B%E8%B1%A1%E6%A3%8B#%E8%A6%8F%E5%89%87";
					}
					else if(p_nIdx == 4)
					{
						url = "https://es.wikipedia.org/wiki/Leyes_del_ajedrez#El_tablero_de_ajedrez";
					}
					else if(p_nIdx == 5)
					{
						url = "https://ru.wikipedia.org/wiki/%D0%9F%D1%80%D0%B0%D0%B2%D0%B8%D0%BB%D0%B0_%D1%88%D0%B0%D1%85%D0%BC%D0%B0%D1%82";
					}
					else if(p_nIdx == 6)
					{
						url = "https://pt.wikipedia.org/wiki/Leis_do_xadrez";
					}
					else if(p_nIdx == 7)
					{
						url = "https://fr.wikipedia.org/wiki/%C3%89checs#R%C3%A8gles_du_jeu";
					}
					else if(p_nIdx == 8)
					{
						url = "";
					}
					else if(p_nIdx == 9)
					{
						url = "https://zh.wikipedia.org/wiki/%E5%9C%8B%E9%9A%9B%E8%B1%A1%E6%A3%8B#%E8%A6%8F%E5%89%87";
					}
					else if(p_nIdx == 10)
					{
						url = "https://it.wikipedia.org/wiki/Scacchi#Descrizione_e_regolamento";
					}
					else if(p_nIdx == 11)
					{
						url = "https://th.wikipedia.org/wiki/%E0%B8%AB%E0%B8%A1%E0%B8%B2%E0%B8%81%E0%B8%A3%E0%B8%B8%E0%B8%81%E0%B8%AA%E0%B8%B2%E0%B8%81%E0%B8%A5#%E0%B8%81%E0%B8%8E";
					}
					else if(p_nIdx == 12)
					{
						url = "https://id.wikipedia.org/wiki/Catur#Peraturan";
					}
					else if(p_nIdx == 13)
					{
						url = "";
					}
					else if(p_nIdx == 14)
					{
						url = "https://hi.wikipedia.org/wiki/%E0%A4%B6%E0%A4%A4%E0%A4%B0%E0%A4%82%E0%A4%9C";
					}
					else if(p_nIdx == 15)
					{
						url = "https://tr.wikipedia.org/wiki/Satran%C3%A7#Oyunun_kurallar%C4%B1";
					}
					else
					{
						url = "https://en.wikipedia.org/wiki/Chess#Rules";
					}
					Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					mAct.startActivity(i);		
				} 
				catch (Exception e) 
				{
					
				}
			}
		});
	}
	
	/**
	 * Posting the message makes signIn run on the handler's thread instead of the caller's.
	 */
	public static void doMultiLogin() 
	{
		try 
		{
			Message msg = Message.obtain(mAct.mHandler, MSG_GOOLOGIN);
			mAct.mHandler.sendMessage(msg);
		}
		catch (Exception e) 
		{
		}
	}
	
	public static void doMultiLogout() 
	{
		try 
		{
			Message msg = Message.obtain(mAct.mHandler, MSG_GOOLOGOUT);
			mAct.mHandler.sendMessage(msg);
		}
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * When signed in, posts the leaderboard screen directly. Otherwise it records the request and
	 * posts a sign-in; onConnected opens the screen after sign-in succeeds, and a failed sign-in
	 * clears the request.
	 */
	public static void doLeaderboards() 
	{
		Message msg;		
		try
		{
			if(mAct.isSignedIn())
			{
				msg = Message.obtain(mAct.mHandler, MSG_LEADERBOARD);
			}
			else
			{
				mAct.mbReqLeaderboard = true;
				msg = Message.obtain(mAct.mHandler, MSG_GOOLOGIN);
			}
			
			mAct.mHandler.sendMessage(msg);
		}
		catch (Exception e) 
		{
		}
	}
	
	public static void doAchievement() 
	{
		Message msg;		
		try
		{
			if(mAct.isSignedIn())
			{
				msg = Message.obtain(mAct.mHandler, MSG_ACHIEVEMENT);
			}
			else
			{
				mAct.mbReqAchievement = true;
				msg = Message.obtain(mAct.mHandler, MSG_GOOLOGIN);
			}
			
			mAct.mHandler.sendMessage(msg);
		}
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Shown on the UI thread, so it can be called from any thread.
	 */
	public static void doToastMessage(final String message) 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				Toast.makeText(mAct, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Unlocks at once and reports index 0 to native code only when the unlock succeeds; the next
	 * two bridges do the same with indices 1 and 2. Nothing happens while signed out or before the
	 * clients exist.
	 */
	public static void dofirstAi() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				try 
				{
					if(mAct.isSignedIn()) 
					{
						if(mAct.mAchievementsClient != null)
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_first_ai)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(0); 
									}
								}
							});
						}
					}
				} 
				catch (Exception e) 
				{
				}
			}
		});
	}
	
	public static void dofirstMulti() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				try 
				{
					if(mAct.isSignedIn()) 
					{
						if(mAct.mAchievementsClient != null)
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_first_multi)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(1); 
									}
								}
							});
						}
					}
				} 
				catch (Exception e) 
				{
				}
			}
		});
	}
	
	public static void dofirstGibo() 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				try 
				{
					if(mAct.isSignedIn()) 
					{
						if(mAct.mAchievementsClient != null)
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_first_gibo)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(2); 
									}
								}
							});
						}
					}
				} 
				catch (Exception e) 
				{
				}
			}
		});
	}
	
	/**
	 * Validates the arguments, saves to the cloud, submits the AI score, then unlocks the
	 * achievement for the given level if its flag byte is zero. For example, level 2 with
	 * p_data[12] == 0 unlocks achievement_ai_3 and reports index 5. Levels other than 0 to 4
	 * unlock nothing.
	 */
	public static void doAiSavedData(final int p_nAiLvl, final int p_nWin, final int p_nLose, final int p_nDraw, final int p_nAiScore, final int p_nUndoItem, final byte p_data[]) 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				try 
				{
					if(mAct.isSignedIn()) 
					{
						if(mAct.mLeaderboardsClient == null || mAct.mAchievementsClient == null)
						{
							return;
						}
						if(p_data == null)
						{
							return;
						}						
						if(p_data.length != mAct.GAMEDATA_LEN)
						{
							return;
						}						
						mAct.saveFile(p_nWin, p_nLose, p_nDraw, p_nAiScore, p_nUndoItem, p_data);
						
						// The score is submitted on every valid call, even when saveFile's own
						// guards skip the upload.
						mAct.mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_ai), p_nAiScore); 
						
						if (p_data[10 + p_nAiLvl] == 0 && p_nAiLvl == 0) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_ai_1)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(3); 
									}
								}
							});
						}
						else if (p_data[10 + p_nAiLvl] == 0 && p_nAiLvl == 1) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_ai_2)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(4); 
									}
								}
							});
						}
						else if (p_data[10 + p_nAiLvl] == 0 && p_nAiLvl == 2)
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_ai_3)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(5); 
									}
								}
							});
						}
						else if (p_data[10 + p_nAiLvl] == 0 && p_nAiLvl == 3) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_ai_4)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(6); 
									}
								}
							});
						}
						else if (p_data[10 + p_nAiLvl] == 0 && p_nAiLvl == 4) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_ai_5)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(7); 
									}
								}
							});
						}

					}
				} 
				catch (Exception e) 
				{
				}
			}
		});
	}
	
	/**
	 * Saves, submits the win count, then unlocks at most one win-count achievement per call: the
	 * first threshold whose flag byte (15 to 19) is zero. For example, with 120 wins, p_data[15]
	 * == 1 and p_data[16] == 0, the 50-win achievement unlocks (index 9), and the 100-win one can
	 * only unlock on a later call once p_data[16] is nonzero.
	 */
	public static void doWinSavedData(final int p_nWin, final int p_nLose, final int p_nDraw, final int p_nAiScore, final int p_nUndoItem, final byte p_data[]) 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				try 
				{
					if(mAct.isSignedIn()) 
					{
						if(mAct.mLeaderboardsClient == null || mAct.mAchievementsClient == null)
						{
							return;
						}
						if(p_data == null)
						{
							return;
						}						
						if(p_data.length != mAct.GAMEDATA_LEN)
						{
							return;
						}						
						mAct.saveFile(p_nWin, p_nLose, p_nDraw, p_nAiScore, p_nUndoItem, p_data);
						
						mAct.mLeaderboardsClient.submitScore(mAct.getString(R.string.leaderboard_multi), p_nWin); 
						
						if (p_data[15] == 0 && 10 <= p_nWin) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_multi_10)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(8); 
									}
								}
							});
						}
						else if (p_data[16] == 0 && 50 <= p_nWin) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_multi_50)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(9); 
									}
								}
							});
						}
						else if (p_data[17] == 0 && 100 <= p_nWin) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_multi_100)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(10); 
									}
								}
							});
						}
						else if (p_data[18] == 0 && 200 <= p_nWin) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_multi_200)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(11); 
									}
								}
							});
						}
						else if (p_data[19] == 0 && 500 <= p_nWin) 
						{
							mAct.mAchievementsClient.unlockImmediate(mAct.getString(R.string.achievement_multi_500)).addOnCompleteListener(new OnCompleteListener<Void>() {
								@Override
								public void onComplete(@NonNull Task<Void> task) 
								{
									if (task.isSuccessful())
									{
										setAchievement(12); 
									}
								}
							});
						}
					}
				} 
				catch (Exception e) 
				{
				}
			}
		});
	}
	
	/**
	 * Only saves, but it still needs both game clients, just like the other save bridges.
	 */
	public static void doLoseSavedData(final int p_nWin, final int p_nLose, final int p_nDraw, final int p_nAiScore, final int p_nUndoItem, final byte p_data[]) 
	{
		mAct.runOnUiThread(new Runnable() {
			public void run() 
			{
				try 
				{
					if(mAct.isSignedIn()) 
					{
						if(mAct.mLeaderboardsClient == null || mAct.mAchievementsClient == null)
						{
							return;
						}
						if(p_data == null)
						{
							return;
						}						
						if(p_data.length != mAct.GAMEDATA_LEN)
						{
							return;
						}						
						mAct.saveFile(p_nWin, p_nLose, p_nDraw, p_nAiScore, p_nUndoItem, p_data);
					}
				} 
				catch (Exception e) 
				{
				}
			}
		});
	}
	
		
	public static void doBannerAdOn() 
	{
		try 
		{
			if(mAct.mAdmob!= null)
			{
				// Banner-on and middle-off pass the same flags (true, false, false), so closing
				// the middle ad returns to the same state as turning the banner on.
				mAct.mAdmob.admobsView(true, false, false);
			}
		} 
		catch (Exception e) 
		{
		}
	}
	
	
	public static void doMiddleAdOn() 
	{
		try 
		{
			if(mAct.mAdmob!= null)
			{
				mAct.mAdmob.admobsView(false, true, false);
			}
		} 
		catch (Exception e) 
		{
		}
	}
	
	public static void doMiddleAdOff() 
	{
		try 
		{
			if(mAct.mAdmob!= null)
			{
				mAct.mAdmob.admobsView(true, false, false);
			}
		} 
		catch (Exception e) 
		{
		}
	}
	
	public static void doAllAdOff() 
	{
		try 
		{
			if(mAct.mAdmob!= null)
			{
				// All three flags are false here.
				mAct.mAdmob.admobsView(false, false, false);
			}
		} 
		catch (Exception e) 
		{
		}
	}
	
	public static void doFullAdOn() 
	{
		try 
		{
			if(mAct.mAdmob!= null)
			{
				mAct.mAdmob.fullOnlyView();
			}
		} 
		catch (Exception e) 
		{
		}
	}
	
	public static void doRewardAdOn() 
	{
		try 
		{
			if(mAct.mAdmob!= null)
			{
				// The reward comes back through onRewarded, which init_admob wires to
				// setRewardAdUndo.
				mAct.mAdmob.showRewardAd();
			}
		} 
		catch (Exception e) 
		{
		}
	}
	
	public static void doExit() 
	{
		try 
		{
			// The handler only releases the ads on MSG_EXIT; the activity itself keeps running.
			Message msg = Message.obtain(mAct.mHandler, MSG_EXIT);
			mAct.mHandler.sendMessage(msg);
		}
		catch (Exception e) 
		{
		}
	}
	
	public static void doFirebaseAnalytics(final String str) 
	{
		try 
		{
			Message msg = Message.obtain(mAct.mHandler, MSG_FIREBASEAYS);
			
			// Packs the string under the "data" key, which MyHandler reads and splits into event,
			// param and value.
			Bundle bundle = new Bundle();
			bundle.putString("data", str);
			msg.setData(bundle);
			
			mAct.mHandler.sendMessage(msg);
		}
		catch (Exception e) 
		{
		}
	}
	
	
	public void init_admob()
	{
	    // The guard flag is set before initialization, so a second call returns even while the
	    // first is still in progress.
	    if(bAdmobLoadOn) { return; }
	    
	    bAdmobLoadOn = true;
	    
	    MobileAds.initialize(this, new OnInitializationCompleteListener() {
	    @Override
	    	public void onInitializationComplete(InitializationStatus initializationStatus) {
	    		// Logs each ad adapter's description and latency; the ad units are created only
	    		// after initialization completes.
	    		Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
	    		for (String adapterClass : statusMap.keySet()) {
	    			AdapterStatus status = statusMap.get(adapterClass);
	    			Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
	    		}
	    		
	    		//여기서 Admob 광고를 생성합니다.
	    		mAdmob.createBannerAd(AdSize.BANNER, Gravity.TOP | Gravity.CENTER_HORIZONTAL, AD_BANNER_ID, LIMIT_ADSIZE, 1280); //(광고크기, 광고위치, 광고ID, 한계값)
				mAdmob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.TOP | Gravity.CENTER_HORIZONTAL, AD_MIDDLE_ID, null); //(광고크기, 광고위치, 광고ID)
				mAdmob.createFullAd(AD_INTER_ID); //(광고ID)
				// Grants one undo for every reward, whatever rewardAmount holds, and tells native
				// code once a rewarded ad has loaded.
				mAdmob.createRewardAd(AD_REWARD_ID, new Admob.adRewardListenerCallback() {
					@Override
					public void onRewarded(int rewardAmount) 
					{
						setRewardAdUndo(1);
					}
					@Override
					public void onRewardedAdLoaded() {
						setRewardAdLoaded();
					}
				});
				// Forwards ad events to Analytics, sending contentType as "format" and itemId as
				// "network".
				mAdmob.createfirebaselistener(new Admob.adfirebaseCallback() {
					@Override
					public void onAnalyticsLogEvent(String action, String contentType, String itemId) {
						Bundle bundle = new Bundle();
						bundle.putString("format", contentType);
						bundle.putString("network", itemId);

						if(mAct.mFirebaseAnalytics != null) {
							mAct.mFirebaseAnalytics.logEvent(action, bundle);
						}
					}
				});
	    	}
	   });
	}

 	
 	/**
 	 * These consent wrappers forward to the Admob helper; if the helper is missing or throws, the
 	 * getters return false and the others do nothing.
 	 */
 	public static void ump_showPrivacyOptions()
 	{
 		try
 		{
 			if(mAct.mAdmob!= null)
 			{
 				mAct.mAdmob.showPrivacyOptions();
 			}
 		}
 		catch (Exception e)
 		{
 		}
 	}
 	
 	
 	public static void ump_consentRequest()
 	{
 		try
 		{
 			if(mAct.mAdmob!= null)
 			{
 				mAct.mAdmob.consentRequest();
 			}
 		}
 		catch (Exception e)
 		{
 		}
 	}
 	
 	
 	public static boolean ump_getConsentProcessEnd()
 	{
 		try
 		{
 			if(mAct.mAdmob!= null)
 			{
 				return mAct.mAdmob.getConsentProcessEnd();
 			}
 		}
 		catch (Exception e)
 		{
 		}
 		return false;
 	}
 	
 	
 	public static boolean ump_getConsentOn()
 	{
 		try
 		{
 			if(mAct.mAdmob!= null)
 			{
 				return mAct.mAdmob.getConsentOn();
 			}
 		}
 		catch (Exception e)
 		{
 		}
 		return false;
 	}	
}
