package app.util;

import java.util.Vector;

public class ObjectQueue {

	protected Vector items;

	private static final String emptyMessage;

	static {
		emptyMessage = "";
	}

	/**
	* Creates an empty ObjectQueue.
	*/
	public ObjectQueue() { 
		items = new Vector();
	}

	/**
	* Returns the number of items in the queue.
	* @return the number of items in the queue
	*/
	public int size() {
		return items.size();
	}

	/**
	* Pushes an Object onto the queue.
	* @param obj the Object to push
	*/
	public synchronized void push(Object obj) {
		items.addElement(obj);
	}

	/**
	* Pops an Object off of the front of the queue.
	* @return the object at the front of the queue.
	* @throws UtilException if the queue is empty
	*/
	public synchronized Object pop()
		throws UtilException {
		if (size() <= 0)
			throw new UtilException(emptyMessage);
		Object result = items.elementAt(0);
		items.removeElementAt(0);
		return result;
	}

	/**
	* Retrieves the Object at the front of the queue without removing it.
	* @return the object at the front of the queue.
	* @throws UtilException if the queue is empty
	*/
	public synchronized Object peek()
		throws UtilException {
		if (size() <= 0)
			throw new UtilException(emptyMessage);
		return items.elementAt(0);
	}

}
