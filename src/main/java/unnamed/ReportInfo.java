/*
 * Exposes a label, a version number and a count as plain getters.
 */
package unnamed;

public interface ReportInfo {

    public String getLabel();

    public int getVersion();


    public int getCount();
}
