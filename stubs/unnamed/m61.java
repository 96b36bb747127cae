// Stand-in for Play services' SuccessContinuation (renamed m61 in the app).
package unnamed;

public interface m61 {
    cr3 D(Object result);
}
