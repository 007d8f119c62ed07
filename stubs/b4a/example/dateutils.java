// Stand-in for the B4A DateUtils module, written for this project.
package b4a.example;

/** Only declared as a field by the code, never used. */
public class dateutils {
}
