/* Stand-in for libdrive-lib, the natives of com.dorvedor.drive.DriveJni: see bridge.h. */
#include "bridge.h"

#define JNI(name) Java_com_dorvedor_drive_DriveJni_##name

JNIEXPORT void JNICALL JNI(writeData)(JNIEnv *env, jobject self, jshortArray samples, jint size) {
    CALL_VOID("writeData", "([SI)V", samples, size);
}

JNIEXPORT void JNICALL JNI(startRecordingSession)(JNIEnv *env, jobject self, jobject session, jstring path,
        jboolean demo, jboolean audioPath, jboolean channelMode, jstring folder, jstring tmp) {
    CALL_VOID("startRecordingSession",
              "(Lcom/dorvedor/drive/audio/AudioSession;Ljava/lang/String;ZZZLjava/lang/String;Ljava/lang/String;)V",
              session, path, demo, audioPath, channelMode, folder, tmp);
}

JNIEXPORT jobject JNICALL JNI(stopRecordingSession)(JNIEnv *env, jobject self) {
    CALL_OBJECT("stopRecordingSession", "()" STATUS);
}

JNIEXPORT jobject JNICALL JNI(getSmartAlarmStatus)(JNIEnv *env, jobject self) {
    CALL_OBJECT("getSmartAlarmStatus", "()Lcom/dorvedor/drive/rm25/Rm25SmartAlarmStatus;");
}

JNIEXPORT void JNICALL JNI(enableLogToBinFiles)(JNIEnv *env, jobject self) {
    CALL_VOID("enableLogToBinFiles", "()V");
}

JNIEXPORT void JNICALL JNI(disableLogToBinFiles)(JNIEnv *env, jobject self) {
    CALL_VOID("disableLogToBinFiles", "()V");
}

JNIEXPORT void JNICALL JNI(pause)(JNIEnv *env, jobject self, jint flag) {
    CALL_VOID("pause", "(I)V", flag);
}

JNIEXPORT void JNICALL JNI(resume)(JNIEnv *env, jobject self, jboolean delta) {
    CALL_VOID("resume", "(Z)V", delta);
}

JNIEXPORT jobject JNICALL JNI(setSmartAlarm)(JNIEnv *env, jobject self, jobject manager, jint windowStart,
        jint alarmEpoch) {
    CALL_OBJECT("setSmartAlarm", "(Lcom/dorvedor/drive/manager/SmartAlarmManager;II)" STATUS,
                manager, windowStart, alarmEpoch);
}

JNIEXPORT jobject JNICALL JNI(removeSmartAlarm)(JNIEnv *env, jobject self) {
    CALL_OBJECT("removeSmartAlarm", "()" STATUS);
}

JNIEXPORT jobject JNICALL JNI(writeDataGap)(JNIEnv *env, jobject self, jint seconds, jint flag) {
    CALL_OBJECT("writeDataGap", "(II)" STATUS, seconds, flag);
}

JNIEXPORT jobject JNICALL JNI(insertPayload)(JNIEnv *env, jobject self, jstring json) {
    CALL_OBJECT("insertPayload", "(Ljava/lang/String;)" STATUS, json);
}

JNIEXPORT jobject JNICALL JNI(GetRm25RSNDriveThread)(JNIEnv *env, jobject self) {
    CALL_OBJECT("GetRm25RSNDriveThread", "()Lcom/dorvedor/drive/rm25/Rm25RSN;");
}

JNIEXPORT jlong JNICALL JNI(Rm25GetSecondCount)(JNIEnv *env, jobject self) {
    ENGINE_METHOD("Rm25GetSecondCount", "()J");
    return method ? (*env)->CallStaticLongMethod(env, engine, method) : 0;
}
