/*
 * One method that takes any BaseStats, including its subclasses.
 */
package app.analytics;

public interface StatsVisitor {
    void visit(BaseStats stats);
}
