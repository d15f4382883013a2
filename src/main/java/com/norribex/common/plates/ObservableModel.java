/*
 * Base for models that report field changes to PropertyChangeListeners through one
 * PropertyChangeSupport that has the model as its source.
 */
package com.norribex.common.plates;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class ObservableModel<M> implements Comparable<M>
{
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);

	protected ObservableModel()
	{
	}

	public final void addListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	protected final void fireChange(String property, Object from, Object to)
	{
		// Skips the event when the values are the same object or equal, so listeners see only real
		// changes.
		if(from == to || (from != null && from.equals(to)))
			return;
		support.firePropertyChange(property, from, to);
	}

	public final void removeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}

	protected PropertyChangeListener[] getListeners()
	{
		// Trip uses this to pass status events on to its own listeners.
		return support.getPropertyChangeListeners();
	}
}
