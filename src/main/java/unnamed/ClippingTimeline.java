/*
 * Presents a one-window timeline clipped to a start and end in microseconds. The constructor
 * checks and clamps the bounds once and keeps the clipped start, end, duration and dynamic flag.
 * getWindow and getPeriod fill the caller's object from the wrapped timeline's index 0, then shift
 * its positions by the clipped start so the window begins at zero.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.util.Util;

public final class ClippingTimeline extends ForwardingTimeline {

  private static final long TIME_UNSET = -9223372036854775807L;

  public final long startUs;
  public final long endUs;
  public final long durationUs;
  public final boolean isDynamic;

  public ClippingTimeline(Timeline timeline, long startPositionUs, long endPositionUs)
      throws IllegalClippingException {
    super(timeline);
    // An end of Long.MIN_VALUE means the window's end and bypasses this check; any other end
    // before the start throws.
    if (endPositionUs != Long.MIN_VALUE && endPositionUs < startPositionUs) {
      throw new IllegalClippingException(2, startPositionUs, endPositionUs);
    }
    int windowCount = timeline.getWindowCount();
    if (windowCount != 1) {
      throw new IllegalClippingException(0);
    }
    TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0L);
    // Negative starts become zero; a non-zero start needs a seekable window unless the window is
    // still a placeholder.
    startPositionUs = Math.max(0L, startPositionUs);
    if (!window.isPlaceholder && startPositionUs != 0 && !window.isSeekable) {
      throw new IllegalClippingException(1);
    }
    endPositionUs =
        endPositionUs == Long.MIN_VALUE ? window.durationUs : Math.max(0L, endPositionUs);
    // With a known window duration both bounds are pulled inside it, e.g. duration 10 s and start
    // 12 s with an open end give end 10 s, start 10 s and duration 0.
    if (window.durationUs != TIME_UNSET) {
      if (endPositionUs > window.durationUs) {
        endPositionUs = window.durationUs;
      }
      if (startPositionUs > endPositionUs) {
        startPositionUs = endPositionUs;
      }
    }
    this.startUs = startPositionUs;
    this.endUs = endPositionUs;
    this.durationUs = endPositionUs == TIME_UNSET ? TIME_UNSET : (endPositionUs - this.startUs);
    // Stays dynamic only when the clip reaches the window's end: an unset end, or an end equal to
    // the known window duration.
    this.isDynamic =
        window.isDynamic
            && (endPositionUs == TIME_UNSET
                || (window.durationUs != TIME_UNSET && endPositionUs == window.durationUs));
  }

  @Override
  public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
    timeline.getPeriod(0, period, setIds);
    // Negative when the period starts before the clip: a period at 0 with start 2 s gives −2 s,
    // and a clipped duration of 8 s makes the period 10 s long.
    long positionInClippedTimelineUs = period.positionInWindowUs - startUs;
    long periodDurationUs =
        durationUs == TIME_UNSET ? TIME_UNSET : (durationUs - positionInClippedTimelineUs);
    period.set(
        period.id, period.uid, 0, periodDurationUs, positionInClippedTimelineUs, AdPlaybackState.NONE,
        false);
    return period;
  }

  @Override
  public final TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    timeline.getWindow(0, window, 0L);
    window.positionInFirstPeriodUs += startUs;
    window.durationUs = durationUs;
    window.isDynamic = isDynamic;
    // Clamped into the clip, then made relative to it: default 1 s with a 2–5 s clip becomes 2 s,
    // then 0.
    if (window.defaultPositionUs != TIME_UNSET) {
      window.defaultPositionUs = Math.max(window.defaultPositionUs, startUs);
      window.defaultPositionUs =
          endUs == TIME_UNSET ? window.defaultPositionUs : Math.min(window.defaultPositionUs, endUs);
      window.defaultPositionUs -= startUs;
    }
    long startUs = Util.usToMs(this.startUs);
    if (window.presentationStartTimeMs != TIME_UNSET) {
      window.presentationStartTimeMs += startUs;
    }
    if (window.windowStartTimeMs != TIME_UNSET) {
      window.windowStartTimeMs += startUs;
    }
    return window;
  }
}
