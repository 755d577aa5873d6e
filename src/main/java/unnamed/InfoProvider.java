/*
 * Declares a single accessor through which implementers supply an Info object.
 */
package unnamed;

public interface InfoProvider {
	Info getInfo();
}
