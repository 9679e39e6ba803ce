/*
 * Stand-in printer: these machines have no printer. This lookup offers one printer, the JDK's own
 * PostScript stream print service, writing every job to the file named by the system property
 * standInPrinter.file (default: standInPrinter.ps in the working directory).
 */
import java.io.FileOutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class standInPrinter extends PrintServiceLookup{

	private PrintService printer;

	@Override
	public synchronized PrintService getDefaultPrintService() {
		if(printer == null) {
			try{
				printer = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
						DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0]
						.getPrintService(new FileOutputStream(
								System.getProperty("standInPrinter.file", "standInPrinter.ps")));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return printer;
	}

	@Override
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		PrintService service = getDefaultPrintService();
		if(service == null || (flavor != null && !service.isDocFlavorSupported(flavor))
				|| (attributes != null && service.getUnsupportedAttributes(flavor, attributes) != null)) {
			return new PrintService[0];
		}
		return new PrintService[] { service };
	}

	@Override
	public PrintService[] getPrintServices() {
		return getPrintServices(null, null);
	}

	@Override
	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}

}
