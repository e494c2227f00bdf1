/*
 * Prints the JSON rule text from ParseEmail05015001.getRecerJson to standard output, ignoring any
 * command-line arguments.
 */
import cn.com.xy.sms.sdk.Iservice.ParseEmail05015001;

/**
 * Prints email parsing rule 05015001 as JSON. Run it after the build, from the project's root:
 * java -Dfile.encoding=UTF-8 -cp target/classes example/PrintRule.java
 */
public class PrintRule {

	public static void main(String[] args) {
		System.out.println(ParseEmail05015001.getRecerJson());
	}
}
