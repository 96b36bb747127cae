package unnamed;

import com.bumptech.glide.Priority;

/**
 * A task that can be cancelled by calling {@link #cancel}.
 */
public interface CancellableTask {
  void start();

  Class<?> getType();

  void load(Priority priority, Listener listener);

  void cancel();

  int getStatus();
}
