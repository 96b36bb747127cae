// Stand-in for ConstraintLayout-core's Guideline.
package unnamed;

public class GuidelineWidget extends LayoutWidget {
}
