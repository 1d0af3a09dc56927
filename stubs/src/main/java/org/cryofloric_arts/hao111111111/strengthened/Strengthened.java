// Stand-in for the base mod's strengthened entry: the tag key it is kept under.
package org.cryofloric_arts.hao111111111.strengthened;

public class Strengthened {
    public final String id;

    public Strengthened(String id) { this.id = id; }
}
