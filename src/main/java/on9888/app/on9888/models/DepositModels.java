package on9888.app.on9888.models;

import java.io.File;

public class DepositModels {

	private String credit;
	private String bank_acc;
	private String bank_time;
	private String type;
	private String slipName;
	private File slip;

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getBank_acc() {
		return bank_acc;
	}

	public void setBank_acc(String bank_acc) {
		this.bank_acc = bank_acc;
	}

	public String getBank_time() {
		return bank_time;
	}

	public void setBank_time(String bank_time) {
		this.bank_time = bank_time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSlipName() {
		return slipName;
	}

	public void setSlipName(String slipName) {
		this.slipName = slipName;
	}

	public File getSlip() {
		return slip;
	}

	public void setSlip(File slip) {
		this.slip = slip;
	}
}
