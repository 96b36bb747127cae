// Stand-in for Play services measurement SDK's task owner: the bound measurement service.
package unnamed;

public class TaskOwner {
    public MeasurementService service;
}
