/* Stand-in for libRM25BspLib, the natives of com.dorvedor.drive.rm25.Rm25: see bridge.h. */
#include "bridge.h"

#define RM25(name) Java_com_dorvedor_drive_rm25_Rm25_##name

JNIEXPORT jobject JNICALL RM25(Rm25GetEonOutputs)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25GetEonOutputs", "()Lcom/dorvedor/drive/rm25/Rm25SleepParameters;");
}

JNIEXPORT jint JNICALL RM25(Rm25GetEpochCount)(JNIEnv *env, jobject self) {
    ENGINE_METHOD("Rm25GetEpochCount", "()I");
    return method ? (*env)->CallStaticIntMethod(env, engine, method) : 0;
}

JNIEXPORT jstring JNICALL RM25(Rm25GetLibVersion)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25GetLibVersion", "()Ljava/lang/String;");
}

JNIEXPORT jlong JNICALL RM25(Rm25GetSecondCount)(JNIEnv *env, jobject self) {
    ENGINE_METHOD("Rm25GetSecondCount", "()J");
    return method ? (*env)->CallStaticLongMethod(env, engine, method) : 0;
}

JNIEXPORT jobject JNICALL RM25(Rm25GetState)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25GetState", "()Lcom/dorvedor/drive/rm25/Rm25$State;");
}

JNIEXPORT jobject JNICALL RM25(Rm25GetSweepType)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25GetSweepType", "()Lcom/dorvedor/drive/rm25/Rm25$SweepType;");
}

JNIEXPORT jobject JNICALL RM25(Rm25ProcessInit)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25ProcessInit", "()" STATUS);
}

JNIEXPORT jobject JNICALL RM25(Rm25SetConfig)(JNIEnv *env, jobject self, jobject config) {
    CALL_OBJECT("Rm25SetConfig", "(Lcom/dorvedor/drive/rm25/Rm25Config;)" STATUS, config);
}

JNIEXPORT jobject JNICALL RM25(Rm25Standby)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25Standby", "()" STATUS);
}

JNIEXPORT jobject JNICALL RM25(Rm25StartProcess)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25StartProcess", "()" STATUS);
}

JNIEXPORT jobject JNICALL RM25(Rm25StopProcess)(JNIEnv *env, jobject self) {
    CALL_OBJECT("Rm25StopProcess", "()" STATUS);
}
