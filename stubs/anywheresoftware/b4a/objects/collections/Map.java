// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.LinkedHashMap;

/** Wraps a MyMap, which keeps the keys in insertion order. */
public class Map extends AbsObjectWrapper<Map.MyMap> {

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	/** null when there is no such key. */
	public Object Get(Object key) {
		return getObject().get(key);
	}
}
