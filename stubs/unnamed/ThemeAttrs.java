// Stand-in for appcompat's R.styleable as ThemeUtils reads it; hands on to the generated appcompat R.
package unnamed;

public final class ThemeAttrs {
    public static final int[] APP_COMPAT_THEME = androidx.appcompat.R.styleable.AppCompatTheme;

    private ThemeAttrs() {
    }
}
