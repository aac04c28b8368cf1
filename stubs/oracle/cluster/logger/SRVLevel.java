// Stand-in for the cluster library: trace levels.
package oracle.cluster.logger;

public enum SRVLevel { DEBUG_LEVEL }
