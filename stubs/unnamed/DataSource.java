// Stand-in for Glide's Priority, which CancellableTask.load takes.
package unnamed;

public interface DataSource {
}
