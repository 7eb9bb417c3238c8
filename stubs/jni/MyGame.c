/* Stand-in for libMyGame, the game's native library (cocos2d-x and the game itself):
   each native method of NewChessActivity reports its call and arguments through android.util.Log, tag MyGame, and does nothing else. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, text));
}

/* appends the array as text, or as its numbers when asNumbers */
static void append(JNIEnv *env, char *out, size_t size, jbyteArray array, int asNumbers)
{
	jsize n = (*env)->GetArrayLength(env, array);
	jbyte *bytes = (*env)->GetByteArrayElements(env, array, NULL);
	for (jsize k = 0; k < n && strlen(out) + 5 < size; k++) {
		if (asNumbers)
			snprintf(out + strlen(out), size - strlen(out), k ? " %d" : "%d", bytes[k]);
		else
			snprintf(out + strlen(out), size - strlen(out), "%c", bytes[k]);
	}
	(*env)->ReleaseByteArrayElements(env, array, bytes, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_evvolia_newchessnet_NewChessActivity_setAchievement(JNIEnv *env, jclass c, jint item)
{
	char text[64];
	snprintf(text, sizeof text, "setAchievement(%d)", item);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_evvolia_newchessnet_NewChessActivity_setCountryLangVername(JNIEnv *env, jclass c, jbyteArray country, jbyteArray locale, jbyteArray version)
{
	char text[256] = "setCountryLangVername(";
	append(env, text, sizeof text, country, 0);
	strcat(text, ",");
	append(env, text, sizeof text, locale, 0);
	strcat(text, ",");
	append(env, text, sizeof text, version, 0);
	strcat(text, ")");
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_evvolia_newchessnet_NewChessActivity_setGooPlayMessage(JNIEnv *env, jclass c, jbyteArray message)
{
	char text[256] = "setGooPlayMessage(";
	append(env, text, sizeof text, message, 0);
	strcat(text, ")");
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_evvolia_newchessnet_NewChessActivity_setSavedData(JNIEnv *env, jclass c, jint win, jint lose, jint draw, jint aiScore, jint undoItem, jbyteArray data)
{
	char text[256];
	snprintf(text, sizeof text, "setSavedData(%d,%d,%d,%d,%d,", win, lose, draw, aiScore, undoItem);
	append(env, text, sizeof text, data, 1);
	strcat(text, ")");
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_evvolia_newchessnet_NewChessActivity_setRewardAdUndo(JNIEnv *env, jclass c, jint count)
{
	char text[64];
	snprintf(text, sizeof text, "setRewardAdUndo(%d)", count);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_evvolia_newchessnet_NewChessActivity_setRewardAdLoaded(JNIEnv *env, jclass c)
{
	report(env, "setRewardAdLoaded()");
}
