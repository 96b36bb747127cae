// Stand-in for the library sender CrashlyticsCore creates for type 1 (with reporting switched on or off).
package unnamed

class ReportSender(val isReportingEnabled: Boolean) : Sender
