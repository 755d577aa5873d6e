/*
 * Final class that implements s16 and declares no members of its own.
 */
package unnamed;

public final class kz5 implements s16
{
}
