// Stand-in for Andrew Graham's ByteConverter library for B4A, written for this project.
package anywheresoftware.b4a.agraham.byteconverter;

/** Only created by the code, never used. */
public class ByteConverter {
}
