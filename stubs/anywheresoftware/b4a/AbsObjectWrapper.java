// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a;

/** Base of the wrappers: holds the wrapped object. */
public class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		return (T) object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** Makes wrapper wrap object and returns it. */
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		((AbsObjectWrapper<?>) wrapper).object = object;
		return wrapper;
	}
}
