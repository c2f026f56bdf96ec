package de.valnevio.cadbox.observer.bll;

/**
 * interface that needs to be implemented by all classes that require the ProE events
 * 
 */
public interface ObserverInterface {
/**
 * update method. implement what you want
 * 
 * @param eventName
 * 			name of the event that triggered the update method
 * @param newValue
 * 			new value of the event
 * @param oldValue
 * 			old value
 * @param jlinkEvent
 * 			property name of the event
 */
	public void update(String eventName, String newValue, String oldValue, String jlinkEvent);
}
