package unnamed;

/**
 * A task that can be cancelled by calling {@link #cancel}.
 */
public interface CancellableTask {
  void start();

  Class<?> getType();

  void load(DataSource dataSource, Listener listener);

  void cancel();

  int getStatus();
}
