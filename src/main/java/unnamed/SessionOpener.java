/*
 * Opens a session handle from a JSON codec and a request context.
 */
package unnamed;

public interface SessionOpener
{
    SessionHandle open(JsonCodec j, RequestContext requestContext);
}
