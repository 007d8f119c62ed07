// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

/** Wraps a java.util.List. */
public class List extends AbsObjectWrapper<java.util.List<Object>> {

	public void Initialize() {
		setObject(new ArrayList<>());
	}

	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public int getSize() {
		return getObject().size();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}
}
