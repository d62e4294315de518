package app.util;

/*
* An exception that can carry the Throwable that caused it.
*/
public class WrappedException extends Exception {

	Throwable cause;

	private static final String causeLabel = "";

	/*
	* Constructs an empty exception.
	*/
	public WrappedException() {
		super();
	}

	/**
	* Constructs an exception with a message.
	* @param s the message for the exception.
	*/
	public WrappedException(String s) {
		super(s);
	}

	/**
	* Constructs an exception with a message and a cause.
	* @param s a description for the exception
	* @param cause the cause of the exception.
	*/
	public WrappedException(String s, Throwable cause) {
		this(s);
		this.cause = cause;
	}	

	/**
	* Constructs an exception with a cause.
	* @param cause the cause of the exception
	*/
	public WrappedException(Throwable cause) {
		this();
		this.cause = cause;
	}

	/**
	* Returns the cause of the exception.
	* @return the cause of the exception
	*/
	public Throwable getCause() { 
		return cause;
	} 

	/**
	* Prints the stack trace.
	*/
	public void printStackTrace() {
		super.printStackTrace(System.err);
		if (cause != null) {
			System.err.print(causeLabel);
			cause.printStackTrace(System.err);
		}
	}

	/**
	* Prints the stack trace.
	*/
	public void printStackTrace(java.io.PrintStream s) {
		super.printStackTrace(s);
		if (cause != null) {				
			s.print(causeLabel); 
			cause.printStackTrace(s);
		}
	}

	/**
	* Prints the stack trace.
	*/
	public void printStackTrace(java.io.PrintWriter s) {
		super.printStackTrace(s);
		if (cause != null) {
			s.print(causeLabel); 
			cause.printStackTrace(s);
		}
	}

}
