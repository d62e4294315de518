/*
 * Reports app.util failures with a message or a cause; UtilTest shows gunzip wrapping an
 * IOException and the cause printed after the exception's own trace.
 */
package app.util;

/**
* An exception thrown by the utility classes of app.util.
*/
public class UtilException extends WrappedException {

	/**
	* Constructs an exception with a message.
	* @param s the message for the exception
	*/
	public UtilException(String s) {
		super(s);
	}

	/**
	* Constructs an exception with a cause.
	* @param cause the cause of the exception
	*/
	public UtilException(Throwable cause) {
		super(cause);
	}

}
