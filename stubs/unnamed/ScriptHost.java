// Stand-in for an ads SDK's script host.
package unnamed;

public interface ScriptHost {
}
