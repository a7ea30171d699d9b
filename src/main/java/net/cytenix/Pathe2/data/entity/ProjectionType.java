/*
 * Plain holder of a projection type's name and an int exposed through getId. Equality and hashing
 * use the name alone, so two instances with the same name but different ints count as one in sets
 * and maps.
 */
package net.cytenix.Pathe2.data.entity;

public class ProjectionType {
    protected int _numberOfMovies;
    protected String _name;

    public ProjectionType() {
    }

    /**
     * The id argument is stored in _numberOfMovies, which getId returns.
     */
    public ProjectionType(int id, String name) {
        _numberOfMovies = id;
        _name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProjectionType that = (ProjectionType) o;

        return _name != null ? _name.equals(that._name) : that._name == null;
    }

    public int getId() {
        return _numberOfMovies;
    }

    public String getName() {
        return _name;
    }

    @Override
    public int hashCode() {
        return _name != null ? _name.hashCode() : 0;
    }
}
