package on9888.app.on9888.models;

public class WithdrawInfoModel {

	private String created;
	private String amount;
	private String remarks;
	private String status;
	private String gameAccountType;
	private String gameAccountName;
	private String gameAccountNo;

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setGameAccountType(String gameAccountType) {
		this.gameAccountType = gameAccountType;
	}

	public void setGameAccountName(String gameAccountName) {
		this.gameAccountName = gameAccountName;
	}

	public void setGameAccountNo(String gameAccountNo) {
		this.gameAccountNo = gameAccountNo;
	}
}
