package de.valnevio.cadbox.observer.bll;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * 
 * This class is the Observer of CadBox. To register listeners call the add and remove methods
 * 
 */
public class Observer extends Thread implements PropertyChangeListener {

	/**
	 * singleton instance
	 */
	private static Observer instance;

	/**
	 * remove and add the listeners using this Flags. every listener will
	 * be triggered for every event Flag
	 * 
	 */
	public static enum eventType {
		onProECommand
	};

	/**
	 * onProECommand vector
	 */
	private static Vector<ObserverInterface> onProECommand;

	/**
	 * instanciates the onProECommand vector
	 */
	private Observer() {
		// The listener list is static but created here, so it exists only after getInstance.
		onProECommand = new Vector<ObserverInterface>();
	}

	/**
	 * adds a listener for the given event flag. a PropertyChangeEvent whose
	 * source matches the flag will trigger all listeners of that flag.
	 * 
	 * @param v
	 *            to add (that needs to implement the ObserverInterface)
	 * @param what
	 *            the flags
	 */
	public void add(Object v, String what) {

		// Other flags are silently ignored; v must implement ObserverInterface or the cast throws.
		if (what.equals(eventType.onProECommand.name())) {
			onProECommand.add((ObserverInterface) v);
		}
	}

	/**
	 * removes Observer if not longer needed
	 * 
	 * @param id
	 *            the observer
	 * @param what
	 *            needed events
	 */
	public void remove(ObserverInterface id, String what) {
		if (what.equals(eventType.onProECommand.name())) {
			onProECommand.remove(id);
		}
	}

	/**
	 * returns the Instance
	 * 
	 * @return instance
	 */
	public synchronized static Observer getInstance() {
		// Synchronized so concurrent first calls create only one instance.
		if (instance == null)
			instance = new Observer();
		return instance;
	}

	/**
	 * method that is triggered if a property change event is fired. invokes all
	 * listeners of the event, in a new thread if possible
	 */
	public void propertyChange(final PropertyChangeEvent evt) {
		if (evt.getSource().toString().equals(eventType.onProECommand.name())) {

			try {
			// Each event gets its own thread, so the caller does not wait and listeners may see
			// events out of order.
			new Thread(new Runnable() {

				public void run() {
					for (int i = 0; i < onProECommand.size(); i++)
						onProECommand.get(i).update(evt.getSource().toString(), (String) evt.getNewValue(), 
								(String) evt.getOldValue(), evt.getPropertyName());
				}
			}).start();}
			catch(OutOfMemoryError oome){
				
				// If no thread can be created, listeners run on the caller's thread instead.
				for (int i = 0; i < onProECommand.size(); i++)
					onProECommand.get(i).update(evt.getSource().toString(), (String) evt.getNewValue(), 
							(String) evt.getOldValue(), evt.getPropertyName());				
			}

		}

	}

}
