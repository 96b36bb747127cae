// Stand-in for Guava's Function as media3's BackgroundThreadStateHandler uses it.
package unnamed;

public interface ValueMapper {
    Object apply(Object value);
}
