evaluate(new File(basedir, '../../../src/it/git-init.groovy'))
