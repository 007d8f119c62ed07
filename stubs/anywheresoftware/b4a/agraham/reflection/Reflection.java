// Stand-in for Andrew Graham's Reflection library for B4A, written for this project.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {

	public Object GetStaticField(String className, String fieldName) throws ReflectiveOperationException {
		Field field = Class.forName(className).getDeclaredField(fieldName);
		field.setAccessible(true);
		return field.get(null);
	}

	/** types are the parameter types' class names. */
	public Object RunStaticMethod(String className, String methodName, Object[] args, String[] types)
			throws ReflectiveOperationException {
		Class<?>[] parameterTypes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			// Each name goes straight to Class.forName, which takes no primitive type names; the
			// Reflection library accepts them.
			parameterTypes[i] = Class.forName(types[i]);
		}
		Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
		method.setAccessible(true);
		return method.invoke(null, args);
	}
}
