/* Stand-in for the UTDID SDK's id holder (see UtdidFactory). */
package utdid;

public final class UtdidInfo {
    public String utdid;
}
