/*
 * Source that supplies its data as a ScatterData object through getScatterData.
 */
package unnamed;

public interface ScatterDataSource extends Source
{
    public ScatterData getScatterData();
}
