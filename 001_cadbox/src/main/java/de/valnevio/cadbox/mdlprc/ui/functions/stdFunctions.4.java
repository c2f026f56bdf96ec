package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcFamily.FamColParam;
import com.ptc.pfc.pfcFamily.FamilyTableColumns;
import com.ptc.pfc.pfcModelItem.Parameter;
import com.ptc.pfc.pfcSolid.Solid;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.swing.JTable;

public class stdFunctions {
 
    public static HashMap<String,reporterInterface> hm=null;
 
 

 /**
  * Expands functions written as $$name$arg...$$. Splitting on "$$" puts every function body at an
  * odd index. Its arguments are then split on "$", so argument text cannot contain "$". Example:
  * "A$$sub$1$3$hello$$B" gives "AelB". Unknown names and failed calls keep the body text but lose
  * the "$$" markers. Input without "$$" comes back unchanged.
  */
 static String replString(String replindu,mainUI par,String number){
 	     String[] arr=replindu.split("\\$\\$");
		 if(arr.length>1){
		   for(int j=1;j < arr.length;j+=2){
		      String[] ark=arr[j].split("\\$");
		      String rep=ark[0].toLowerCase();
	       switch(rep){
	       	  case "sub":try{
	       	     arr[j]=ark[3].substring(Integer.parseInt(ark[1]),Integer.parseInt(ark[2]));
	       	     }catch(Exception ex){
					par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$SUB$X$Y$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
					par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$SUB$X$Y$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
	       	     
	       	     }break;
	          // pre$N$TEXT keeps the first N characters, so "pre$2$abcd" gives "ab".
	          case "pre":try{
	       	    arr[j]=ark[2].substring(0,Integer.parseInt(ark[1]));
	       	    }catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
	       	    	par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);      	    	}
	            break; 
	       	  // pree$N$TEXT drops the last N characters, so "pree$1$abcd" gives "abc".
	       	  case "pree":try{
		       	  
	       	     arr[j]=ark[2].substring(0,(ark[2].length() - Integer.parseInt(ark[1])));
	       	     }catch(Exception ex){		       	     
						par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
						par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);      	    	}
	            break;       	    
	       	  // poste$N$TEXT keeps the last N characters, so "poste$2$abcd" gives "cd".
	       	  case "poste":
	       	  	try{
	       	  	 arr[j]=ark[2].substring(ark[2].length() - Integer.parseInt(ark[1]));
	       	  	 }
	       	    catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
					par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
	       	    }break;
	       	  // posts$N$TEXT drops the first N characters, so "posts$1$abcd" gives "bcd".
	       	  case "posts":
	       	  	  try{
	       	     arr[j]=ark[2].substring(Integer.parseInt(ark[1]));
	       	     }   	    	
	       	    catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
					par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
			       	  
	       	    }
	       	  	  break;
	       	  // repl$PATTERN$REPLACEMENT$TEXT. A pattern in slashes is a regular expression. Any
	       	  // other pattern goes through writeRegExpInnerString first. replaceAll interprets
	       	  // backslashes in REPLACEMENT.
	       	  case "repl":
	       	  	  try{
		  	     if(ark[1].length()>2 && ark[1].startsWith("/") && ark[1].endsWith("/")){
		  	     	arr[j]=ark[3].replaceAll(ark[1].substring(1,ark[1].length()-1),ark[2]);
		  	     }else{
		  	     	arr[j]=ark[3].replaceAll(writeRegExpInnerString(ark[1]),ark[2]);
		  	     }
		  	}   	    	
	       	    catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
						par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
			 
	       	    }
	       	  	  break;
	       	}
		   }
		   // Rejoining without separators is what removes every "$$".
		   replindu="";
		   for(String arr1:arr){
		   	replindu+=arr1;
		   } 
		 }
	    return(replindu);
    }

	public static boolean isParamInFamtab(Solid s,String param)throws jxthrowable{
		FamilyTableColumns ftc=s.ListColumns();
		for(int i=0;i<ftc.getarraysize();i++){
			if(ftc.get(i).GetSymbol().equals(param)) return(true);
		}
		return(false);
	}

 	public static boolean addParamToFamtab(Solid s,Parameter param)throws jxthrowable{
 		System.out.println("<MDLPRC> <STDFUNCTIONS> add Param to Famtab");
 		// A column is added only when none has the parameter's name as its symbol, so repeated
 		// calls add no duplicates.
 		if(!isParamInFamtab(s,param.GetName())){
 			 System.out.println("<MDLPRC> <STDFUNCTIONS> param '"+param.GetName()+"' not in Famtab");
			 System.out.println(param);
 			FamColParam fcp=s.CreateParamColumn(param);
 			s.AddColumn(fcp,null);
 		}
 		return(false);
 	}
 	static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
 	static SimpleDateFormat dfde = new SimpleDateFormat("dd.MM.yyyy");
 	static SimpleDateFormat dfen = new SimpleDateFormat("dd-MM-yyyy");
 	static SimpleDateFormat dfus = new SimpleDateFormat("MM-dd-yyyy");
 	static SimpleDateFormat dfusshort = new SimpleDateFormat("MM-dd-yy");
	/**
	 * Uses a 12-hour clock with a locale-dependent AM/PM marker. 14:05 gives "02:05 PM" here,
	 * "14:05" with timede and "14-05" with time.
	 */
	static SimpleDateFormat timeen = new SimpleDateFormat("hh:mm a");
 	static SimpleDateFormat timede = new SimpleDateFormat("HH:mm");
 	static SimpleDateFormat time = new SimpleDateFormat("HH-mm");
 	  
  static String replDMN(String file,String mdlname,mainUI par){
  	 if(file!=null){
  	 // "@date@" needs "@" directly after "date", so it cannot match inside "@datede@" or the other
  	 // variants. The order of these replacements therefore does not matter.
  	 file=file.replace("@date@",df.format(new Date()));
  	file=file.replace("@datede@",dfde.format(new Date()));
  	file=file.replace("@dateen@",dfen.format(new Date()));
  	file=file.replace("@dateus@",dfus.format(new Date()));
  	file=file.replace("@dateusshort@",dfusshort.format(new Date()));
  	file=file.replace("@time@",time.format(new Date()));
  	file=file.replace("@timede@",timede.format(new Date()));
  	file=file.replace("@timeen@",timeen.format(new Date()));
  	 // When mdlname is null, "@mdln@" stays in the text. A null file is returned as null.
  	 if(mdlname!=null){
     // Keeps the model name up to the first dot, so "bracket.prt" gives "bracket".
     file=file.replace("@mdln@",mdlname.split("\\.")[0]);
     }
    if(file.contains("@number@"))
	file=file.replace("@number@",""+par.getNumber());
	}  
	return(file);
  }
   
  /**
   * Unlike the three-argument form, this leaves time placeholders alone. File, mdlname and
   * commonname must not be null.
   */
  static String replDMN(String file,String mdlname,mainUI par,String commonname){
  	 
  	 file=file.replace("@date@",df.format(new Date()));
  	file=file.replace("@datede@",dfde.format(new Date()));
  	file=file.replace("@dateen@",dfen.format(new Date()));
  	file=file.replace("@dateus@",dfus.format(new Date()));
  	file=file.replace("@dateusshort@",dfusshort.format(new Date()));
    file=file.replace("@mdln@",mdlname.split("\\.")[0]);
    if(file.contains("@number@"))
	file=file.replace("@number@",""+par.getNumber());
	file=file.replace("@common@",commonname);
	return(file);
  }

    static String getRegExp(String posregexp){
		// Only text inside slashes with at least one character between them is used as a regular
		// expression unchanged. "/" and "//" go through the escaping below.
		if(posregexp.length()>2 && posregexp.endsWith("/") && posregexp.startsWith("/")){
			return(posregexp.substring(1,posregexp.length()-1));
		}else{
			// Backslashes are doubled first. Done any later, this step would also double the
			// backslashes that the following steps insert.
			posregexp=posregexp.replaceAll("\\\\","\\\\\\\\");
			posregexp=posregexp.replaceAll("\\.","\\\\.");
			// Dots are escaped before "*" becomes ".*", so the dot added here stays a wildcard.
			// Example: "ab*.prt" gives "(?i)ab.*\.prt". "?" is kept as a literal character.
			posregexp=posregexp.replaceAll("\\*","\\.*");
			posregexp=posregexp.replaceAll("\\+","\\\\+");
			posregexp=posregexp.replaceAll("\\?","\\\\?");
			posregexp=posregexp.replaceAll("\\|","\\\\|");
			posregexp=posregexp.replaceAll("\\{","\\\\{");
			posregexp=posregexp.replaceAll("\\}","\\\\}");
			posregexp=posregexp.replaceAll("\\[","\\\\[");
			posregexp=posregexp.replaceAll("\\]","\\\\]");
			posregexp=posregexp.replaceAll("\\(","\\\\(");
			posregexp=posregexp.replaceAll("\\)","\\\\)");
			posregexp=posregexp.replaceAll("\\^","\\\\^");
			// replace treats both arguments literally. With replaceAll, "$" would be an end anchor
			// in the pattern and a group reference in the replacement.
			posregexp=posregexp.replace("$","\\$");
			posregexp=posregexp.replaceAll("\\#","\\\\#");
			posregexp=posregexp.replaceAll("\\ ","\\\\ ");
			posregexp=posregexp.replaceAll("\\/","\\\\/");
			return("(?i)"+posregexp);
		}
	}

	static reporterInterface getReporter(mainUI par,String number,String name,String box){
 		// Each call with firstTime true already retries once, so a miss here means up to four
 		// scans before null is returned.
 		reporterInterface ri=getReporter(par,number,name,box,true);
 		if(ri==null){
			 ri=getReporter(par,number,name,box,true);		 
 		}
 		return(ri);
	 }

	static reporterInterface getReporter(mainUI par,String number,String name,String box,boolean firstTime){
		reporterInterface reporter=null;
		// The cache is static and keyed only by name. A hit returns without scanning or logging.
		// Nothing in this class removes entries.
		if(hm==null)hm=new HashMap<String,reporterInterface>();
		if(hm.containsKey(box)){
			return(hm.get(box));
		} 
     	// The lists are searched head, then body, then foot, and the first name match wins. Items
     	// that are not reporterInterface are skipped.
     	for(int i=0;i<par.headList.getModel().getSize();i++){
     	    Object rep=par.headList.getModel().getElementAt(i);
     	    try{
     	    	par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TEST REPORTER")+" "+((reporterInterface)rep).getReporterName());
		
     	   		if(((reporterInterface)rep).getReporterName().equals(box)){
     	   			reporter=((reporterInterface)rep);
     	   			hm.put(box,reporter);
     	   			break;
				}
     	    }catch(ClassCastException e){}
		}
		if(reporter==null){
			for(int i=0;i<par.bodyList.getModel().getSize();i++){
    			Object rep=par.bodyList.getModel().getElementAt(i);
    			try{
    				par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TEST REPORTER")+" "+((reporterInterface)rep).getReporterName());

    		
					if(((reporterInterface)rep).getReporterName().equals(box)){
						reporter=((reporterInterface)rep);
						hm.put(box,reporter);
						break;
				   }
    			}catch(ClassCastException e){}
		 	}
		}
		if(reporter==null){
			for(int i=0;i<par.footList.getModel().getSize();i++){
    			Object rep=par.footList.getModel().getElementAt(i);
    			try{
    				par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TEST REPORTER")+" "+((reporterInterface)rep).getReporterName());
    				
					if(((reporterInterface)rep).getReporterName().equals(box)){
						reporter=((reporterInterface)rep);
						hm.put(box,reporter);
						break;
					}
    			}catch(ClassCastException e){}
		 	}
		}
		// On a miss there is one retry after 5 ms with firstTime false. That inner call returns
		// null without logging, so only the outer call writes the "found" or "not found" message.
		if(reporter==null){
			if(!firstTime)return(null);
			try {
				Thread.sleep(5);
			} catch (InterruptedException ex) {
			
			}
			reporter=getReporter(par,number,name,box,false);
			if(reporter==null){
				par.writeLog(number+"     (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER NOT FOUND"));
		        par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER")+" "+box+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT FOUND. MDL")+" "+name+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT REPORTED."),2);
	    		return(null);
			}
			par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER FOUND"));
		}else{
			if(firstTime)par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER FOUND"));
 	    }
		return(reporter);
 }

  static  boolean ProEfileExistsInPath(String num,mainUI par,String path,String filename,String fileending){
  	 // The name is lowercased, so the direct existence test below only finds lowercase file names.
  	 filename=filename.toLowerCase();
  	if(!new File(path).exists())return(false);
  	 if(new File(path+"/"+filename).exists())return(true);
  	 else{
  	 	// A bare name matches any entry "name.<fileending>...", so a versioned file such as
  	 	// "bracket.prt.3" counts. The entry's extension is compared case-sensitively.
  	 	if(filename.split("\\.").length==1){
  	 		String[] hold=new File(path).list();
  	 		for(int i=0;i<hold.length;i++){
  	 			if(hold[i].split("\\.").length>1 && (hold[i].split("\\.")[1].equals(fileending)) && hold[i].toLowerCase().startsWith(filename+".")) return(true);
  	 		}
  	 		return(false);
		}else{
			// "name.ext" with the expected extension matches any entry starting with it, version
			// suffixes included. Any other extension returns false without a log entry.
			if(filename.split("\\.").length==2){
				if(!filename.split("\\.")[1].equals(fileending)){
				}else{
					String[] hold=new File(path).list();
					for(int i=0;i<hold.length;i++){
						if(hold[i].toLowerCase().startsWith(filename))return(true);
					}
				}
				return(false);
			}else{
				// Three parts are read as a version number and rejected. More than three parts
				// return false without a log entry.
				if(filename.split("\\.").length==3){
					par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."));
					par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."),2);

				}

			}
		}
	 }
	 return(false);
 }
 
  static   boolean ProEfileExistsInPath(String num,mainUI par,String path,String filename){
  	 if(!new File(path).exists())return(false);
    filename=filename.toLowerCase();
  	 if(new File(path+"/"+filename).exists())return(true);
  	 else{
  	 	if(filename.split("\\.").length==1){
  	 		String[] hold=new File(path).list();
  	 		for(int i=0;i<hold.length;i++){
  	 			if(hold[i].split("\\.").length>1 && (hold[i].split("\\.")[1].equals("asm") || hold[i].split("\\.")[1].equals("prt")) && hold[i].toLowerCase().startsWith(filename+".")) return(true);
  	 		}
  	 		return(false);

		}else{
			if(filename.split("\\.").length==2){
				// Unlike the variant above, a wrong extension here is logged.
				if(!filename.split("\\.")[1].equals("asm") && !filename.split("\\.")[1].equals("prt")){
					par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FILEENDING MUST END ON PRT ORT ASM."));
					par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FILEENDING MUST END ON PRT ORT ASM."),2);
				}else{
					String[] hold=new File(path).list();
					for(int i=0;i<hold.length;i++){
						if(hold[i].toLowerCase().startsWith(filename))return(true);
					}
				}
				return(false);

			}else{
				if(filename.split("\\.").length==3){
					par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."));
					par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."),2);
				}

			}
		}

	 }
	 return(false);
 }

 
  static boolean checkNamesInLayerTable(String num,mainUI par,JTable jTable1,String tablename,boolean regexpok){
  	return(checkNamesInLayerTable(num,par,jTable1,0,tablename,regexpok));
   }

  /**
   * Every row is checked even after a failure, so all bad values get logged. Cells must be
   * Strings. Empty and null cells are skipped.
   */
  static boolean checkNamesInLayerTable(String num,mainUI par,JTable jTable1,int columnnumber,String tablename,boolean regexpok){
    boolean ret=true;
   	for(int i=0;i<jTable1.getRowCount();i++){
   	    String value=(String)jTable1.getValueAt(i,columnnumber);
   	    if(value!=null && !value.equals("")){
   	       boolean regexp=value.startsWith("/") && value.endsWith("/");
   	       // A disallowed regular expression is only logged. It does not by itself make the result
   	       // false.
   	       if(!regexpok && regexp){
   	       	 par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE TABLE")+" "+tablename+".");
			 par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE TABLE")+" "+tablename+".",2);
   	       }
   	       boolean retplus=true;
   	       if(!regexp){
   	       // Values containing "%", "@" or "$" skip the character check. Any other value may hold
   	       // only letters, digits, "_", "*", "." and "-", so "my layer" fails on the space.
   	       retplus=value.contains("%") || value.contains("@") ||  value.contains("$") || value.matches("(?i)([\\p{L}_\\*0-9-\\.]*)");
   	       if(!retplus){
   	        par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."));
			    par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."),2);
	       		}
	       
	       		   // This limit applies to every value that is not a regular expression,
	       		   // placeholders included, and uses the raw text length.
	       		   if(value.length()>31){
	       		  	 par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" is longer than 31 charakters. Thats no legal layer name.");
			 		 par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" is longer than 31 charakters. Thats no legal layer name.",2);
	       		  	 ret=false;
	       		  }  
	       		}
	       		ret=ret && retplus;
	       }
    }
    return(ret);
  }
 }
