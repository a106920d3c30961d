def git = { String... args -> (['git', '-C', basedir.path] + args.toList()).execute().text.trim() }

assert git('tag').readLines() == ['1.2.0-RC1', '1.2.0-RC2', '1.2.0-RC7']
['1.2.0-RC1', '1.2.0-RC2', '1.2.0-RC7'].each { assert git('show', "$it:pom.xml").contains("<version>$it</version>") }
assert git('log', '--format=%s').readLines() == ['Set version to 1.2.0-SNAPSHOT', 'Set version to 1.2.0-RC7',
                                                 'Set version to 1.2.0-SNAPSHOT', 'Set version to 1.2.0-RC2',
                                                 'Set version to 1.2.0-SNAPSHOT', 'Set version to 1.2.0-RC1', 'init']
assert new File(basedir, 'pom.xml').text.contains('<version>1.2.0-SNAPSHOT</version>')
