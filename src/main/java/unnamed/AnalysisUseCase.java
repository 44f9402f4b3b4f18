/*
 * A bound camera use case that hands camera frames to code for analysis.
 */
package unnamed;

public abstract class AnalysisUseCase extends UseCaseHandle {
}
