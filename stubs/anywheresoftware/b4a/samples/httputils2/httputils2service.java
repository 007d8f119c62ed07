// Stand-in for the B4A HttpUtils2 service module, written for this project.
package anywheresoftware.b4a.samples.httputils2;

/** Only declared as a field by the code, never used. */
public class httputils2service {
}
