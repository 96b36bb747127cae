/*
 * Holds one shared NameOptions constant built from four name entries.
 */
package unnamed;

public abstract class ConstantsHolder
{
	public static final NameOptions KEYS = NameOptions.of("", "", "", "");
}
