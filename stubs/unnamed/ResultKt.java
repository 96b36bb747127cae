// Stand-in for kotlin's ResultKt.throwOnFailure: a failed result is thrown.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            Throwable exception = ((Failure) result).exception;
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            if (exception instanceof Error) {
                throw (Error) exception;
            }
            // Kotlin throws it unchanged; this stub wraps checked exceptions.
            throw new IllegalStateException(exception);
        }
    }
}
