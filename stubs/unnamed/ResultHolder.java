// Stand-in for Play services' Task implementation as Tasks.call completes it.
package unnamed;

public interface ResultHolder {
    void setResult(Object result);

    void setException(Exception error);
}
