/* Stand-in for the app's native library libnative-lib.so (not in the project). getSecureSignature gives a value that no
 * SHA-256 hex digest can equal, so the signature check always refuses; getlol gives the environment variable
 * FOOTFY_PAYLOAD, or "" when it is unset.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o target/native/libnative-lib.so stubs/native/native-lib.c */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_obrarex_footfy_others_AppSecurity_getSecureSignature(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "unsigned-stand-in");
}

JNIEXPORT jstring JNICALL
Java_com_obrarex_footfy_others_SecurityHelper_getlol(JNIEnv *env, jobject self) {
    const char *payload = getenv("FOOTFY_PAYLOAD");
    return (*env)->NewStringUTF(env, payload != NULL ? payload : "");
}
