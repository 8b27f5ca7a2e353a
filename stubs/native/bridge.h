/*
 * Stand-in for the Drive SDK's native libraries: each JNI entry point of DriveJni (libdrive-lib)
 * and Rm25 (libRM25BspLib) hands its call to the static method of the same name in the Java
 * engine com.dorvedor.drive.standin.SonarEngine (stubs/java); libRM26Lib holds the hand-over.
 */
#ifndef DRIVE_BRIDGE_H
#define DRIVE_BRIDGE_H

#include <jni.h>

#define STATUS "Lcom/dorvedor/drive/rm25/Rm25$Status;"

/* The engine class, found through the class loader of the native method's class. */
jclass drive_engine(JNIEnv *env);
jmethodID drive_method(JNIEnv *env, jclass engine, const char *name, const char *signature);

#define ENGINE_METHOD(name, signature) \
    jclass engine = drive_engine(env); \
    jmethodID method = engine ? drive_method(env, engine, name, signature) : NULL

#define CALL_OBJECT(name, signature, ...) \
    ENGINE_METHOD(name, signature); \
    return method ? (*env)->CallStaticObjectMethod(env, engine, method, ##__VA_ARGS__) : NULL

#define CALL_VOID(name, signature, ...) \
    ENGINE_METHOD(name, signature); \
    if (method) (*env)->CallStaticVoidMethod(env, engine, method, ##__VA_ARGS__)

#endif
