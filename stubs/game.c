/*
 * Stand-in for libgame, the game's cocos2d-x C++ library, which is not in the project and is not
 * rebuilt: the natives of talravo.smsPack.JniTestHelper, each writing one line that names its call
 * and argument to the JVM's stderr (System.err). exitApp does not end the process.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *call, const char *arg)
{
	char line[512];
	snprintf(line, sizeof line, "libgame: %s(%s)", call, arg);
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, sys, (*env)->GetStaticFieldID(env, sys, "err", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

static void sayInt(JNIEnv *env, const char *call, jint index)
{
	char arg[16];
	snprintf(arg, sizeof arg, "%d", (int) index);
	say(env, call, arg);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_exitApp(JNIEnv *env, jclass cls)
{
	say(env, "exitApp", "");
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetBuy(JNIEnv *env, jclass cls, jint index)
{
	sayInt(env, "GetBuy", index);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GeFailure(JNIEnv *env, jclass cls, jint index)
{
	sayInt(env, "GeFailure", index);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetInstallMoney(JNIEnv *env, jclass cls, jstring money)
{
	const char *text = (*env)->GetStringUTFChars(env, money, NULL);
	say(env, "GetInstallMoney", text);
	(*env)->ReleaseStringUTFChars(env, money, text);
}
