/* Stand-in for libRM26Lib: see bridge.h. */
#include "bridge.h"

jclass drive_engine(JNIEnv *env) {
    return (*env)->FindClass(env, "com/dorvedor/drive/standin/SonarEngine");
}

jmethodID drive_method(JNIEnv *env, jclass engine, const char *name, const char *signature) {
    return (*env)->GetStaticMethodID(env, engine, name, signature);
}
