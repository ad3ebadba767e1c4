echo autoit ran > target/autoit.txt
